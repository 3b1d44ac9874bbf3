package org.torlenix.syntax.editor.parser;

import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.RuleBasedPartitionScanner;
import org.eclipse.jface.text.rules.Token;

public class ParserPartitionScanner extends RuleBasedPartitionScanner {

	public ParserPartitionScanner() {

		IToken code= new Token("org.torlenix.syntax.contentType.java.code");
		IToken javadoc= new Token("org.torlenix.syntax.contentType.java.doc");
		IToken comment= new Token("org.torlenix.syntax.contentType.java.singleLineComment");
		IToken multicomment= new Token("org.torlenix.syntax.contentType.java.multiLineComment");

		// At each position the rules are tried in array order, and the first rule that matches
		// decides the partition type.
		setPredicateRules(new IPredicateRule[] {
				new MultiLineRule("{:", ":}", code),

				// javadoc, checked before block comments since "/*" also matches "/**"
				new MultiLineRule("/**", "*/", javadoc),

				// block comments
				new MultiLineRule("/*", "*/", multicomment),

				new EndOfLineRule("//", comment)


		});
	}

}
