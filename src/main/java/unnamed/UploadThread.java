/*
 * Runs one upload of a byte array with headers on its own thread, then reports to the sink. A null
 * exception marks success; otherwise the sink gets the exception caught from the upload.
 */
package unnamed;

import java.util.Map;

public class UploadThread extends Thread
{
	private String url;
	private Map headers;
	private byte[] content;
	private BinaryErrorSink listener;

	public UploadThread(String urlString, Map headerMap, byte[] contentBytes, BinaryErrorSink errorListener)
	{
		this.url = urlString;
		this.headers = headerMap;
		this.content = contentBytes;
		this.listener = errorListener;
	}

	@Override
	public void run()
	{
		try
		{
			HttpUploader.upload(this.url, this.headers, this.content);
			this.listener.logError(this.url, this.content, (Exception)null);
		}
		catch(Exception e)
		{
			this.listener.logError(this.url, this.content, e);
		}
	}

	public String getUrl()
	{
		return this.url;
	}

	public byte[] getContent()
	{
		return this.content;
	}

	public BinaryErrorSink getListener()
	{
		return this.listener;
	}
}
