// Stand-in for the library's IOUtils: reads all that an address (http:, file:, ...) gives.
package com.pengu.hammercore.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class IOUtils
{
	public static byte[] downloadData(String url) throws IOException
	{
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		try(InputStream in = new URL(url).openStream())
		{
			byte[] buf = new byte[4096];
			for(int read; (read = in.read(buf)) > 0;)
				data.write(buf, 0, read);
		}
		return data.toByteArray();
	}
}
