package org.torlenix.syntax.autoedit;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Continues a doc comment on Enter just as a block comment is continued.
 */
public class JavaDocAutoEditStrategy extends JavaCommentAutoEditStrategy {

    public JavaDocAutoEditStrategy(IPreferenceStore pStore) {
        super(pStore);
    }
}
