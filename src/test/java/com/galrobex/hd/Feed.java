/*
 * Runs stubs/FeedServer.java in a child Java process and reads its first output line for a port
 * and a trust store. It then sends this JVM's HTTP and HTTPS traffic through that port and trusts
 * that store. The http.proxyPort check and the synchronized method mean one start per JVM, however
 * many tests call it.
 */
package com.galrobex.hd;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the feed stand-in (java stubs/FeedServer.java) once per test JVM and points the JVM's
 * proxy settings at it, so the app's fixed feed addresses reach this machine. A JVM that already
 * has http.proxyPort set (a stand-in started by hand) keeps it.
 */
public final class Feed {

	private Feed() {
	}

	public static synchronized void start() throws Exception {
		if (System.getProperty("http.proxyPort") != null) {
			return;
		}
		final String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		final Process process = new ProcessBuilder(java, "stubs/FeedServer.java", "0").redirectErrorStream(true).start();
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		// Blocks until the child prints its first line.
		final String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		// String.valueOf turns a null line, from a child that exits without output, into "null",
		// which fails the match and is reported.
		final Matcher matcher = Pattern.compile(":(\\d+), trust store (.+) \\(password (.+)\\)").matcher(String.valueOf(line));
		if (!matcher.find()) {
			throw new IllegalStateException("FeedServer did not start: " + line);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", matcher.group(1));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", matcher.group(1));
		System.setProperty("javax.net.ssl.trustStore", matcher.group(2));
		System.setProperty("javax.net.ssl.trustStorePassword", matcher.group(3));
	}
}
