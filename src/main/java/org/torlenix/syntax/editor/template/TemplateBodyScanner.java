package org.torlenix.syntax.editor.template;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.RuleBasedScanner;

/**
 * Scans template bodies, showing their [[ and ]] markers bold black. The template editor watches
 * no template color key, so the color is fixed.
 */
public class TemplateBodyScanner extends RuleBasedScanner {

    public TemplateBodyScanner(IPreferenceStore pStore) {
        setRules(new IRule[] { new TemplateDoubleBracketsRule() });
    }
}
