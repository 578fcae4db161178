/*
 * Logs a violation at every AST node of the one token type it registers, passing the node itself
 * as the message argument under a key that the filter matches.
 */
package com.beltavia.checkstyle;

import com.puppycrawl.tools.checkstyle.api.Check;
import com.puppycrawl.tools.checkstyle.api.DetailAST;

/**
 * Check for unexternalized strings.
 * 
 */
public class StringExternalizationCheck extends Check {

	public static final String MESSAGE_KEY = "string.externalization";
	
	public int[] getDefaultTokens() {
		return new int[] {141};
	}
	
	public void visitToken(final DetailAST aAST) {
		log(aAST, MESSAGE_KEY, new Object[] {aAST});
	}
}
