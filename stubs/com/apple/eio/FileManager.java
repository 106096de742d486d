package com.apple.eio;

/**
 * Plain stand-in for the Mac host's FileManager: it prints the address it is asked to open.
 */
public class FileManager {

	public static void openURL(String url) {
		System.out.println(url);
	}
}
