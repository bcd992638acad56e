/*
 * Holds one keep-alive HTTP connection to a host and port, shared by the writer and reader threads
 * started in the constructor. Each request enters two queues: outgoingRequests feeds the writer
 * through takeNextSend, while pendingRequests keeps send order so the reader can use peekPending
 * and handleResponse can match each response. Calls that need the socket or a queued request wait
 * on this object's monitor, polling each second and checking the idle timeout, until setSocket or
 * enqueue calls notifyAll. Failures go through shutdown, which closes everything and hands pending
 * requests back to HttpClient.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;

public class HttpConnection
{
	private String host = null;
	private int port = 0;
	private Proxy proxy = Proxy.NO_PROXY;

	private List<RequestHandle> pendingRequests = new LinkedList<RequestHandle>();
	private List<RequestHandle> outgoingRequests = new LinkedList<RequestHandle>();
	private Socket socket = null;
	private InputStream input = null;
	private OutputStream output = null;
	private HttpWriter writer = null;
	private HttpReader reader = null;
	/**
	 * Counts every request ever accepted and is never decremented, so the connection takes at most
	 * maxRequests in total.
	 */
	private int requestCount = 0;
	private boolean responseReceived = false;
	private long timeoutMs = 5000;
	private int maxRequests = 1000;
	private long lastActivityMs = System.currentTimeMillis();
	private boolean closed = false;
	private static final String NEWLINE = "\n";
	public static final int CONNECT_TIMEOUT_MS = 5000;
	public static final int READ_TIMEOUT_MS = 5000;

	public HttpConnection(String hostName, int portNumber)
	{
		this(hostName, portNumber, Proxy.NO_PROXY);
	}

	public HttpConnection(String hostName, int portNumber, Proxy proxyServer)
	{
		this.host = hostName;
		this.port = portNumber;
		this.proxy = proxyServer;
		this.writer = new HttpWriter(this);
		this.writer.start();
		this.reader = new HttpReader(this);
		this.reader.start();
	}

	public synchronized boolean enqueue(RequestHandle request)
	{
		if(this.isSaturated())
		{
			return false;
		}
		else
		{
			this.addRequest(request, this.pendingRequests);
			this.addRequest(request, this.outgoingRequests);
			this.requestCount += 1;
			return true;
		}
	}

	private void addRequest(RequestHandle request, List<RequestHandle> list)
	{
		list.add(request);
		this.notifyAll();
	}

	public synchronized void setSocket(Socket newSocket) throws IOException
	{
		// Only one socket may be attached: a second call throws, and calls after shutdown are
		// ignored.
		if(!this.closed)
		{
			if(this.socket != null)
			{
				throw new IllegalArgumentException("Already connected");
			}
			this.socket = newSocket;
			this.socket.setTcpNoDelay(true);
			this.input = this.socket.getInputStream();
			this.output = new BufferedOutputStream(this.socket.getOutputStream());
			this.updateActivity();
			this.notifyAll();
		}
	}

	public synchronized OutputStream getOutputStream() throws IOException, InterruptedException
	{
		while(this.output == null)
		{
			this.checkTimeout();
			this.wait(1000);
		}
		return this.output;
	}

	public synchronized InputStream getInputStream() throws IOException, InterruptedException
	{
		while(this.input == null)
		{
			this.checkTimeout();
			this.wait(1000);
		}
		return this.input;
	}

	public synchronized RequestHandle takeNextSend() throws InterruptedException, IOException
	{
		// Buffered output is flushed only when nothing else is queued, so back-to-back requests
		// are written before a single flush.
		if(this.outgoingRequests.size() <= 0 && this.output != null)
		{
			this.output.flush();
		}
		return this.takeFrom(this.outgoingRequests, true);
	}

	/**
	 * The head stays queued; handleResponse removes it once its response arrives.
	 */
	public synchronized RequestHandle peekPending() throws InterruptedException
	{
		return this.takeFrom(this.pendingRequests, false);
	}

	private RequestHandle takeFrom(List<RequestHandle> list, boolean remove) throws InterruptedException
	{
		while(list.size() <= 0)
		{
			this.checkTimeout();
			this.wait(1000);
		}
		this.updateActivity();
		return remove ? list.remove(0) : list.get(0);
	}

	private void checkTimeout()
	{
		if(this.socket != null)
		{
			// While requests await responses the limit is 5000 ms; otherwise the keep-alive
			// timeout applies. Example: with last activity at 10000 ms and a limit of 5000 ms, a
			// check at 15001 ms shuts the connection down. No check happens before a socket is
			// attached.
			long timeout = this.timeoutMs;
			if(this.pendingRequests.size() > 0)
			{
				timeout = 5000;
			}
			long timeNowMs = System.currentTimeMillis();
			if(timeNowMs > this.lastActivityMs + timeout)
			{
				this.shutdown(new InterruptedException("Timeout " + timeout));
			}
		}
	}

	private void updateActivity()
	{
		this.lastActivityMs = System.currentTimeMillis();
	}

	public synchronized void onRequestSent(RequestHandle request)
	{
		if(!this.closed)
		{
			this.updateActivity();
		}
	}

	public synchronized void handleResponse(RequestHandle request, HttpResponse response)
	{
		if(!this.closed)
		{
			this.responseReceived = true;
			this.updateActivity();
			// Responses must arrive in send order, so the answered request must be the head of
			// pendingRequests.
			if(this.pendingRequests.size() <= 0 || this.pendingRequests.get(0) != request)
			{
				throw new IllegalArgumentException("Response out of order: " + request);
			}
			this.pendingRequests.remove(0);
			request.setClosed(true);
			String location = response.getHeader("Location");
			// A 3xx response with a Location header is followed as a new request with the same
			// listener while fewer than 5 redirects have been taken. A request with 4 redirects
			// spawns one with 5, and a 3xx to that one goes to the listener.
			if(response.getStatus() / 100 == 3 && location != null && request.getRequest().getRedirects() < 5)
			{
				try
				{
					HttpRequest redirect = HttpClient.createRequest(location, request.getRequest().getProxy());
					redirect.setRedirects(request.getRequest().getRedirects() + 1);
					RequestHandle redirectHandle = new RequestHandle(redirect, request.getListener());
					HttpClient.sendRequest(redirectHandle);
				}
				catch(IOException e)
				{
					request.getListener().onFailure(request.getRequest(), e);
				}
			}
			else
			{
				HttpListener listener = request.getListener();
				listener.onResponse(request.getRequest(), response);
			}
			// Headers are handled after the listener has been called, so a non-keep-alive reply
			// still reaches the listener before the connection closes.
			this.applyKeepAlive(response);
		}
	}

	private void applyKeepAlive(HttpResponse response)
	{
		String connStr = response.getHeader("Connection");
		// Any Connection value other than keep-alive, compared case-insensitively, closes the
		// connection; a missing header leaves it open.
		if(connStr != null && !connStr.toLowerCase().equals("keep-alive"))
		{
			this.shutdown(new EOFException("Connection not keep-alive"));
		}
		String keepAliveStr = response.getHeader("Keep-Alive");
		if(keepAliveStr != null)
		{
			String[] parts = DebugLog.splitTokens(keepAliveStr, ",;");
			for(int i = 0; i < parts.length; ++i)
			{
				String part = parts[i];
				String[] tokens = this.splitPair(part, '=');
				if(tokens.length >= 2)
				{
					if(tokens[0].equals("timeout"))
					{
						int max = DebugLog.parseIntOr(tokens[1], -1);
						// timeout=5 sets a 5000 ms idle timeout; values not above zero are
						// ignored.
						if(max > 0)
						{
							this.timeoutMs = (long)(max * 1000);
						}
					}
					if(tokens[0].equals("max"))
					{
						int max = DebugLog.parseIntOr(tokens[1], -1);
						if(max > 0)
						{
							this.maxRequests = max;
						}
					}
				}
			}

		}
	}

	private String[] splitPair(String text, char separator)
	{
		// Splits at the first separator only: "max=10=2" gives "max" and "10=2". Text without the
		// separator gives one element, which the caller skips.
		int pos = text.indexOf(separator);
		if(pos < 0)
		{
			return new String[]{text};
		}
		else
		{
			String before = text.substring(0, pos);
			String after = text.substring(pos + 1);
			return new String[]{before, after};
		}
	}

	public synchronized void onRequestFailed(RequestHandle request, Exception e)
	{
		this.shutdown(e);
	}

	public synchronized void onRequestError(RequestHandle request, Exception e)
	{
		this.shutdown(e);
	}

	private synchronized void shutdown(Exception e)
	{
		if(!this.closed)
		{
			this.closed = true;
			this.failPending(e);
			if(this.writer != null)
			{
				this.writer.interrupt();
			}

			if(this.reader != null)
			{
				this.reader.interrupt();
			}

			try
			{
				if(this.socket != null)
				{
					this.socket.close();
				}
			}
			catch(IOException ignored)
			{
				;
			}

			// Nulling the streams makes getInputStream and getOutputStream wait again rather than
			// return closed streams.
			this.socket = null;
			this.input = null;
			this.output = null;
		}
	}

	private void failPending(Exception e)
	{
		if(this.pendingRequests.size() <= 0)
		{
			;
		}
		else
		{
			// If no response has come on this connection, the head request is failed to its
			// listener. Every other pending request is resubmitted through HttpClient, including
			// the head when a response has come.
			if(!this.responseReceived)
			{
				RequestHandle request = this.pendingRequests.remove(0);
				HttpListener listener = request.getListener();
				listener.onFailure(request.getRequest(), e);
				request.setClosed(true);
			}

			while(this.pendingRequests.size() > 0)
			{
				RequestHandle pending = this.pendingRequests.remove(0);
				HttpClient.sendRequest(pending);
			}

		}
	}

	public synchronized boolean isSaturated()
	{
		return this.closed ? true : this.requestCount >= this.maxRequests;
	}

	public int getRequestCount()
	{
		return this.requestCount;
	}

	public synchronized boolean hasPending()
	{
		return this.pendingRequests.size() > 0;
	}

	public String getHost()
	{
		return this.host;
	}

	public int getPort()
	{
		return this.port;
	}

	public Proxy getProxy()
	{
		return this.proxy;
	}
}
