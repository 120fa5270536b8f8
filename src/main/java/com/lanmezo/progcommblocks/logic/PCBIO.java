package com.lanmezo.progcommblocks.logic;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Uploads to the paste service at the address of the system property progcommblocks.pastebin, with the developer
 * key of progcommblocks.pastebin.key.
 */
public class PCBIO
{
	/**
	 * Gives back the new paste's key, the last part of the address that the service answers, or on a failure the
	 * error's message.
	 */
	public static String upload(String text, String title)
	{
		try
		{
			// Every value is URL-encoded as UTF-8. Without the key property, the form carries an
			// empty key.
			String form = "api_option=paste&api_dev_key=" + URLEncoder.encode(System.getProperty("progcommblocks.pastebin.key", ""), "UTF-8") + "&api_paste_name=" + URLEncoder.encode(title, "UTF-8") + "&api_paste_code=" + URLEncoder.encode(text, "UTF-8");
			// Without the address property this is the public pastebin.com. The path is appended,
			// so the address must not end in a slash.
			HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("progcommblocks.pastebin", "https://pastebin.com") + "/api/api_post.php").openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			try(OutputStream out = connection.getOutputStream())
			{
				out.write(form.getBytes("UTF-8"));
			}
			try(Scanner in = new Scanner(connection.getInputStream(), "UTF-8"))
			{
				String answer = in.useDelimiter("\\A").next().trim();
				return answer.substring(answer.lastIndexOf('/') + 1);
			}
		} catch(Throwable err)
		{
			// Callers get a key or a message as the same type, and a message may be null.
			return err.getMessage();
		}
	}
}
