package org.torlenix.syntax.scanner;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Colors block comments in the Java multi-line comment color.
 */
public class JavaMultiLineCommentScanner extends PreferenceTokenScanner {

    public JavaMultiLineCommentScanner(IPreferenceStore pStore) {
        super(pStore);
        setDefaultReturnToken(createToken("java_multi_line_comment", null));
    }
}
