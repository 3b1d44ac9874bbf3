/*
 * Checks a parser file's coloring against the store: one sample touches each partition, keyword
 * rules must match whole words, and changed preferences must show after the presentation is
 * invalidated.
 */
package org.torlenix.syntax.editor.parser;

import org.eclipse.swt.graphics.RGB;
import org.junit.Test;
import org.torlenix.syntax.editor.ViewerTestCase;

public class ParserEditorTest extends ViewerTestCase {

    private void openParserFile(String text) {
        open(new ParserSourceViewerConfiguration(store), new ParserPartitionScanner(), text);
    }

    private void openParserFile() {
        // Each line opens a different partition: grammar text, action code, doc comment, block
        // comment and line comment.
        openParserFile("terminal PLUS;\n{: int a; return a; :}\n/** Sums @param x */\n"
                + "/* block */\n// TODO later\n");
    }

    @Test
    public void colorsEachPartitionFromTheStore() {
        openParserFile();
        assertStyle("terminal", PARSER, true);
        assertStyle("int", KEYWORD, true);
        // Not bold, because the store sets no bold key for return.
        assertStyle("return", RETURN, false);
        assertStyle("Sums", DOC, false);
        assertStyle("@param", DOC_KEYWORD, true);
        assertStyle("block", MULTI, false);
        assertStyle("TODO", TASK, true);
        assertStyle("later", SINGLE, false);
    }

    @Test
    public void keywordsMatchWholeWordsOnly() {
        // Each keyword first appears at the end of a longer word.
        openParserFile("restart start\n{: point; int a; :}\n// xTODO TODO\n");
        // The first "start" lies inside "restart", which is read as one identifier outside the
        // keyword list and so stays plain.
        assertStyle("start", null, false);
        assertStyle("int", null, false);
        assertStyle("TODO", SINGLE, false);
    }

    @Test
    public void repaintShowsChangedPreferences() {
        openParserFile();
        store.setValue("java_keyword", "9,9,9");
        store.setValue("parserBold", false);
        // As the editor's handlePreferenceStoreChanged does for a watched key.
        viewer.invalidateTextPresentation();
        // The new color shows while bold is kept, because the tokens read the store again at each
        // scan.
        assertStyle("int", new RGB(9, 9, 9), true);
        assertStyle("terminal", PARSER, false);
    }
}
