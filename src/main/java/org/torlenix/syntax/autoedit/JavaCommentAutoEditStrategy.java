package org.torlenix.syntax.autoedit;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentCommand;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.TextUtilities;

/**
 * Continues a block comment on Enter: the new line starts with the comment's indentation and
 * " * ". Any other command passes unchanged.
 */
public class JavaCommentAutoEditStrategy implements IAutoEditStrategy {

    /**
     * Takes the editor's combined store; continuing a comment reads no preference.
     */
    public JavaCommentAutoEditStrategy(IPreferenceStore pStore) {
    }

    public void customizeDocumentCommand(IDocument d, DocumentCommand c) {
        if (c.length != 0 || c.text == null
                || TextUtilities.equals(d.getLegalLineDelimiters(), c.text) == -1) {
            return;
        }
        try {
            IRegion line = d.getLineInformationOfOffset(c.offset);
            int start = line.getOffset();
            int end = start;
            while (end < c.offset && Character.isWhitespace(d.getChar(end))) {
                end++;
            }
            // On the line that opens the comment the indentation is the whitespace before "/*";
            // on a continuation line it is the line's own, with its "*" kept in the same column.
            String star = end < c.offset && d.getChar(end) == '*' ? "* " : " * ";
            c.text = c.text + d.get(start, end - start) + star;
        } catch (BadLocationException e) {
            // The command lies outside the document: leave it unchanged.
        }
    }
}
