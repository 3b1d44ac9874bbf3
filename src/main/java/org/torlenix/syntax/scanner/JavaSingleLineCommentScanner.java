package org.torlenix.syntax.scanner;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;

/**
 * Colors line comments in the Java single-line comment color, and the task tags TODO, FIXME and
 * XXX in the task tag color.
 */
public class JavaSingleLineCommentScanner extends PreferenceTokenScanner {

    public JavaSingleLineCommentScanner(IPreferenceStore pStore) {
        super(pStore);
        IToken comment = createToken("java_single_line_comment", null);
        setRules(new IRule[] { createKeywordRule(
                createToken("java_comment_task_tag", "java_comment_task_tag_bold"), comment,
                "TODO", "FIXME", "XXX") });
        setDefaultReturnToken(comment);
    }
}
