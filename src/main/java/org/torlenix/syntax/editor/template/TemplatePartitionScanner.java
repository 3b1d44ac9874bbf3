package org.torlenix.syntax.editor.template;

import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.Token;
import org.torlenix.syntax.editor.parser.ParserPartitionScanner;

/**
 * Splits a template file into template bodies between [[ and ]], and the four Java partitions
 * found by the parser file's rules. All other text keeps the default content type.
 */
public class TemplatePartitionScanner extends ParserPartitionScanner {

    public TemplatePartitionScanner() {
        super();
        IPredicateRule[] rules = new IPredicateRule[fRules.length + 1];
        rules[0] = new MultiLineRule("[[", "]]", new Token("org.torlenix.syntax.contentType.template.body"));
        System.arraycopy(fRules, 0, rules, 1, fRules.length);
        setPredicateRules(rules);
    }
}
