package com.beltavia.checkstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.puppycrawl.tools.checkstyle.Checker;
import com.puppycrawl.tools.checkstyle.ConfigurationLoader;
import com.puppycrawl.tools.checkstyle.DefaultLogger;
import com.puppycrawl.tools.checkstyle.PropertiesExpander;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/**
 * Runs both modules through Checkstyle as checkstyle.xml joins them.
 */
public class StringExternalizationTest {

	@Test
	public void reportsUntaggedLiteralsOnly() throws Exception {
		final File file = File.createTempFile("Hello", ".java");
		file.deleteOnExit();
		Files.write(file.toPath(), Arrays.asList("class Hello {",
				"	String a = \"one\";",
				"	String b = \"two\"; //$NON-NLS-1$",
				"	String c = \"three\"; // plain",
				"}"));
		final Checker checker = new Checker();
		// Module names in the loaded configuration are resolved through this class loader.
		checker.setModuleClassLoader(Checker.class.getClassLoader());
		checker.configure(ConfigurationLoader.loadConfiguration("checkstyle.xml",
				new PropertiesExpander(System.getProperties())));
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		checker.addListener(new DefaultLogger(out, false));
		// The process call returns the error count, so 2 means exactly the lines holding "one" and
		// "three" were flagged.
		assertEquals(2, checker.process(Arrays.asList(file)));
		checker.destroy();
		final String report = out.toString();
		// Column 20 comes from the leading tab expanding to column 9 plus the eleven characters of
		// "String a = ".
		assertTrue(report, report.contains(":2:20: String literal \"one\"[2x12] is not externalized."));
		assertTrue(report, report.contains(":4:20: String literal \"three\""));
	}
}
