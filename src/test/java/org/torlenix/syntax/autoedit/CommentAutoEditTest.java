/*
 * Checks that Enter inside a parser file's comments continues them. pressEnter opens a viewer,
 * puts the caret after a marker and sends the widget an Enter key, so the edit passes through the
 * viewer's auto-edit strategies as typing would.
 */
package org.torlenix.syntax.autoedit;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.junit.Test;
import org.torlenix.syntax.editor.ViewerTestCase;
import org.torlenix.syntax.editor.parser.ParserPartitionScanner;
import org.torlenix.syntax.editor.parser.ParserSourceViewerConfiguration;

public class CommentAutoEditTest extends ViewerTestCase {

    /** Types Enter after the first occurrence of before, and returns the document's text. */
    private String pressEnter(String text, String before) {
        open(new ParserSourceViewerConfiguration(store), new ParserPartitionScanner(), text);
        viewer.getTextWidget().setCaretOffset(text.indexOf(before) + before.length());
        Event enter = new Event();
        enter.character = SWT.CR;
        viewer.getTextWidget().notifyListeners(SWT.KeyDown, enter);
        return document.get();
    }

    @Test
    public void enterContinuesCommentsAtTheirIndentation() {
        assertEquals("   /** Sums\n    *  */", pressEnter("   /** Sums */", "Sums"));
        assertEquals("  /* block\n   *  */", pressEnter("  /* block */", "block"));
        // On a continuation line the star follows four spaces, so "* " is appended and the star
        // stays in its column.
        assertEquals("   /**\n    * a\n    * b */", pressEnter("   /**\n    * ab */", "a"));
        // Outside a comment the default indentation alone is kept.
        assertEquals("  terminal X;\n  ", pressEnter("  terminal X;", "X;"));
    }
}
