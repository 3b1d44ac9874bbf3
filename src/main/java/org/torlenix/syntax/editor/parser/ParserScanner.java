package org.torlenix.syntax.editor.parser;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.Token;
import org.torlenix.syntax.scanner.PreferenceTokenScanner;

/**
 * Colors the grammar's keywords in the plug-in's parser color, bold per its parser bold flag.
 * Other text stays plain.
 */
public class ParserScanner extends PreferenceTokenScanner {

    public ParserScanner(IPreferenceStore pStore) {
        super(pStore);
        setRules(new IRule[] { createKeywordRule(createToken("parserColor", "parserBold"), new Token(null),
                "terminal", "non", "nonterminal", "precedence", "left", "right", "nonassoc",
                "start", "with", "package", "import", "init", "scan", "parser", "action", "code") });
    }
}
