/*
 * Rule that recognizes the two-character sequences [[ and ]] and returns a bold black token for
 * them. Any other input returns Token.UNDEFINED with the scanner left where it started.
 */
package org.torlenix.syntax.editor.template;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class TemplateDoubleBracketsRule implements IRule {
    /**
     * The token and its Color are built once per rule instance on the default display and reused
     * for every match.
     */
    private final Token token =
            new Token(new TextAttribute(new Color(Display.getDefault(), new RGB(0, 0, 0)), null, SWT.BOLD));

    public IToken evaluate(ICharacterScanner scanner) {
        int ch = scanner.read();
        if (ch == '[') {
            if (scanner.read() == '[') {
                return token;
            } else {
                // The second character did not match, so it is unread here. The unread below then
                // undoes the first read.
                scanner.unread();
            }
        } else if (ch == ']') {
            if (scanner.read() == ']') {
                return token;
            } else {
                scanner.unread();
            }
        }
        // For input "[x", both reads are reversed and the scanner is back at "[", so other rules
        // can try that position.
        scanner.unread();
        return Token.UNDEFINED;
    }

}
