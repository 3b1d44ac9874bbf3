/*
 * Checks a template file's coloring: bold black markers, plain body text, the fixed word color
 * around bodies, and the store's keyword color inside action code.
 */
package org.torlenix.syntax.editor.template;

import org.eclipse.swt.graphics.RGB;
import org.junit.Test;
import org.torlenix.syntax.editor.ViewerTestCase;

public class TemplateEditorTest extends ViewerTestCase {

    @Test
    public void colorsMarkersWordsAndJavaCode() {
        open(new TemplateSourceViewerConfiguration(store), new TemplatePartitionScanner(),
                "header [[ body [x ]]\n{: if (a) return; :}\n");
        assertStyle("[[", new RGB(0, 0, 0), true);
        assertStyle("]]", new RGB(0, 0, 0), true);
        // A single bracket is not a marker, so "[x" stays plain.
        assertStyle("[x", null, false);
        assertStyle("header", new RGB(0, 0, 192), false);
        assertStyle("if", KEYWORD, true);
    }
}
