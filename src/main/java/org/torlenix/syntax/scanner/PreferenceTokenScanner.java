package org.torlenix.syntax.scanner;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

/**
 * The work the coloring scanners share: tokens that read their color and bold flag from the
 * editor's preference store each time a range is scanned, so a changed preference shows on the
 * next repaint, and keyword rules over whole words.
 */
public abstract class PreferenceTokenScanner extends RuleBasedScanner {
    protected IPreferenceStore fPreferenceStore;

    protected PreferenceTokenScanner(IPreferenceStore pStore) {
        fPreferenceStore = pStore;
    }

    /**
     * Returns a token in the "R,G,B" color stored under colorKey, bold when the boolean stored
     * under boldKey is true. A null boldKey means never bold.
     */
    protected IToken createToken(final String colorKey, final String boldKey) {
        return new Token(null) {
            @Override
            public Object getData() {
                int style = boldKey != null && fPreferenceStore.getBoolean(boldKey) ? SWT.BOLD : SWT.NORMAL;
                return new TextAttribute(
                        new Color(PreferenceConverter.getColor(fPreferenceStore, colorKey)), null, style);
            }
        };
    }

    /**
     * Returns a rule giving token to each of the keywords. Any other Java identifier gets
     * otherToken whole, so a keyword inside a longer word is not colored.
     */
    protected WordRule createKeywordRule(IToken token, IToken otherToken, String... keywords) {
        WordRule rule = new WordRule(new IWordDetector() {
            public boolean isWordStart(char c) {
                return Character.isJavaIdentifierStart(c);
            }
            public boolean isWordPart(char c) {
                return Character.isJavaIdentifierPart(c);
            }
        }, otherToken);
        for (String keyword : keywords) {
            rule.addWord(keyword, token);
        }
        return rule;
    }
}
