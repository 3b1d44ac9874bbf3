/*
 * Colors a doc comment: @ tags get the doc keyword color and bold flag, and all other text gets
 * the doc color, never bold.
 */
package org.torlenix.syntax.scanner;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.WordRule;

/**
 * Colors doc comments in the Java doc color, and @tags in the doc keyword color.
 */
public class JavaDocScanner extends PreferenceTokenScanner {

    public JavaDocScanner(IPreferenceStore pStore) {
        super(pStore);
        WordRule tags = new WordRule(new IWordDetector() {
            public boolean isWordStart(char c) {
                return c == '@';
            }
            // Only letters continue a tag, so "@param" is colored whole, and a digit or
            // punctuation ends the tag.
            public boolean isWordPart(char c) {
                return Character.isLetter(c);
            }
        }, createToken("java_doc_keyword", "java_doc_keyword_bold"));
        setRules(new IRule[] { tags });
        setDefaultReturnToken(createToken("java_doc_default", null));
    }
}
