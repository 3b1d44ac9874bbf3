/*
 * Colors Java action code with one whole-word rule: every entry of KEYWORDS shares the keyword
 * color and bold keys, "return" has keys of its own, and any other identifier gets a token with no
 * attribute, so it stays plain. The tokens read the store at each scan through the inherited
 * factory.
 */
package org.torlenix.syntax.scanner;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;

/**
 * Colors Java action code between {: and :}: keywords in the Java keyword color, return in its
 * own color.
 */
public class JavaCodeScanner extends PreferenceTokenScanner {

    private static final String[] KEYWORDS = { "abstract", "assert", "boolean", "break", "byte",
            "case", "catch", "char", "class", "const", "continue", "default", "do", "double", "else",
            "enum", "extends", "false", "final", "finally", "float", "for", "goto", "if",
            "implements", "import", "instanceof", "int", "interface", "long", "native", "new",
            "null", "package", "private", "protected", "public", "short", "static", "strictfp",
            "super", "switch", "synchronized", "this", "throw", "throws", "transient", "true", "try",
            "void", "volatile", "while" };

    public JavaCodeScanner(IPreferenceStore pStore) {
        super(pStore);
        WordRule rule = createKeywordRule(
                createToken("java_keyword", "java_keyword_bold"), new Token(null), KEYWORDS);
        // Kept out of KEYWORDS so that this word alone takes the return color and bold keys.
        rule.addWord("return", createToken("java_keyword_return", "java_keyword_return_bold"));
        setRules(new IRule[] { rule });
    }
}
