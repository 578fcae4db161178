/*
 * Suppresses string.externalization events whose line has a // comment containing a $NON-NLS-n$
 * tag and lets every other event through. It reads the audited file's contents from
 * FileContentsHolder, so when that holder is empty nothing is suppressed.
 */
package com.beltavia.checkstyle;

import com.puppycrawl.tools.checkstyle.api.AuditEvent;
import com.puppycrawl.tools.checkstyle.api.AutomaticBean;
import com.puppycrawl.tools.checkstyle.api.FileContents;
import com.puppycrawl.tools.checkstyle.api.Filter;
import com.puppycrawl.tools.checkstyle.api.TextBlock;
import com.puppycrawl.tools.checkstyle.checks.FileContentsHolder;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filters out string externalization warnings on lines whose line comment carries a $NON-NLS-n$ tag.
 */
public class StringExternalizationFilter extends AutomaticBean implements Filter {

	/**
	 * Group 1 captures the digits, but only whether a match exists is used, so any number
	 * suppresses the event.
	 */
	private static final Pattern NLS_TAG = Pattern.compile("\\$NON-NLS-(\\d+)\\$");
	
	public boolean accept(final AuditEvent aEvent) {
		
		if (aEvent.getLocalizedMessage() == null) {
			return true;
		}
		
		// The key is a literal copy of the check's MESSAGE_KEY, so the two must be changed
		// together.
		if (!"string.externalization".equals(aEvent.getLocalizedMessage().getKey())) {
			return true;
		}
		
		FileContents currentContents = FileContentsHolder.getContents();
		if (currentContents == null) {
			return true;
		}
		
		Map<Integer, TextBlock> comments = currentContents.getCppComments();
		// This map is keyed by line number, so only a comment on the event's own line counts.
		TextBlock comment = comments.get(aEvent.getLine());
		if (comment == null) {
			return true;
		}
		
		System.err.println("might be externalized!");
		
		for (String text : comment.getText()) {
			Matcher matcher = NLS_TAG.matcher(text);
			if (matcher.find()) {
				return false;
			}
		}
		
		return true;
	}

}
