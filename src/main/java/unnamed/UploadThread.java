package unnamed;

import java.util.Map;

public class UploadThread extends Thread
{
	private String url;
	private Map headers;
	private byte[] content;
	private ErrorReporter listener;

	public UploadThread(String urlString, Map headerMap, byte[] contentBytes, ErrorReporter errorListener)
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
			// The listener is told once with null on success. If that success call throws, it is
			// told again with that exception.
			this.listener.report(this.url, this.content, (Exception)null);
		}
		catch(Exception e)
		{
			this.listener.report(this.url, this.content, e);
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

	public ErrorReporter getListener()
	{
		return this.listener;
	}
}
