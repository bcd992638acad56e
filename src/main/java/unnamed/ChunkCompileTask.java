/*
 * Tracks one chunk compile job, either a rebuild or a transparency resort, through PENDING,
 * COMPILING, UPLOADING and DONE. Worker code sets the status and attaches the compiled data and
 * sort buffers. Then finish marks the job done and runs the completion listeners. One lock guards
 * status changes, the listener list and the finished flag, and getLock hands it out to callers.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class ChunkCompileTask
{
	private final ChunkRenderer chunk;

	public static enum Status
	{
		PENDING("PENDING", 0, "PENDING", 0),
		COMPILING("COMPILING", 1, "COMPILING", 1),
		UPLOADING("UPLOADING", 2, "UPLOADING", 2),
		DONE("DONE", 3, "DONE", 3);

		Status(String constantName, int index, String label, int code)
		{
		}
	}

	public static enum Type2
	{
		REBUILD_CHUNK("REBUILD_CHUNK", 0, "REBUILD_CHUNK", 0),
		RESORT_TRANSPARENCY("RESORT_TRANSPARENCY", 1, "RESORT_TRANSPARENCY", 1);

		Type2(String constantName, int index, String label, int code)
		{
		}
	}

	private final ReentrantLock lock = new ReentrantLock();
	private final List completionListeners = Lists.newArrayList();
	private final Type2 type;
	private RenderBuffers sortState;
	private ChunkVisibility compiledData;
	private Status status;
	private boolean finished;

	public ChunkCompileTask(ChunkRenderer chunkRenderer, Type2 taskType)
	{
		this.status = Status.PENDING;
		this.chunk = chunkRenderer;
		this.type = taskType;
	}

	public Status getStatus()
	{
		return this.status;
	}

	public ChunkRenderer getChunk()
	{
		return this.chunk;
	}

	public ChunkVisibility getCompiledData()
	{
		return this.compiledData;
	}

	public void setCompiledData(ChunkVisibility data)
	{
		this.compiledData = data;
	}

	public RenderBuffers getSortState()
	{
		return this.sortState;
	}

	public void setSortState(RenderBuffers state)
	{
		this.sortState = state;
	}

	public void setStatus(Status newStatus)
	{
		this.lock.lock();

		try
		{
			this.status = newStatus;
		}
		finally
		{
			this.lock.unlock();
		}
	}

	public void finish()
	{
		this.lock.lock();

		try
		{
			// A rebuild that is finished without having reached DONE flags its chunk as needing an
			// update.
			if(this.type == Type2.REBUILD_CHUNK && this.status != Status.DONE)
			{
				this.chunk.setNeedsUpdate(true);
			}

			this.finished = true;
			this.status = Status.DONE;
			Iterator iterator = this.completionListeners.iterator();

			while(iterator.hasNext())
			{
				Runnable listener = (Runnable)iterator.next();
				listener.run();
			}
		}
		finally
		{
			this.lock.unlock();
		}
	}

	public void addCompletionListener(Runnable listener)
	{
		this.lock.lock();

		try
		{
			this.completionListeners.add(listener);

			// A listener added after finish runs at once and also stays in the list, so a further
			// finish call runs it again.
			if(this.finished)
			{
				listener.run();
			}
		}
		finally
		{
			this.lock.unlock();
		}
	}

	public ReentrantLock getLock()
	{
		return this.lock;
	}

	public Type2 getType()
	{
		return this.type;
	}

	public boolean isFinished()
	{
		return this.finished;
	}
}
