package org.torlenix.syntax.editor.template;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

/**
 * Scans the text around template bodies, showing its words in a fixed color of their own. The
 * template editor watches no template color key.
 */
public class TemplateScanner extends RuleBasedScanner {

    public TemplateScanner(IPreferenceStore pStore) {
        Token word = new Token(new TextAttribute(new Color(new RGB(0, 0, 192))));
        setRules(new IRule[] { new WordRule(new TemplateWordDetector(), word) });
    }
}
