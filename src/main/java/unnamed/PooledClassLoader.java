/*
 * Class pool that holds one class loader only weakly and keeps class descriptors in two stores:
 * the inherited cache, and a map whose softly held values the collector may clear. Lookups read
 * the cache first and then the soft map. If both miss and the loader has no matching .class
 * resource, the lookup searches the cached entries of the other pools registered with the shared
 * ClassRepository. cacheClass and non-dynamic stores fill the soft map, verifying first when the
 * repository asks. Loading by name or converting to a Class fills the inherited cache instead.
 */
package unnamed;

import javassist.scopedpool.SoftValueHashMap;
import java.lang.ref.WeakReference;
import java.security.ProtectionDomain;
import java.util.Iterator;
import java.util.Map;

public class PooledClassLoader extends ClassSource {
	
	static
	{
		strictMode = false;
		verifyBytecode = false;
	}
	protected ClassRepository repository;
	protected WeakReference loaderRef;
	protected WeakClassLoaderSource classPath;
	protected SoftValueHashMap classes;
	boolean keepAlive;
	
	protected PooledClassLoader(ClassLoader cl,ClassSource src,ClassRepository repository)
	{
		this(cl, src, repository, false);
	}

	protected PooledClassLoader(ClassLoader cl,ClassSource src,ClassRepository repository,boolean isTemp)
	{
		super(src);
		classes = new SoftValueHashMap();
		keepAlive = true;
		this.repository = repository;
		loaderRef = new WeakReference(cl);
		
		if (cl != null)
		{
			classPath = new WeakClassLoaderSource(cl);
			addSource(classPath); 
		}
		
		parentFirst = true;
		
		if (!isTemp) {
			if ((cl == null))
			{
				keepAlive = true;
			}
		}
	}
	
	@Override
	public ClassLoader getClassLoader()
	{
		ClassLoader cl = getWeakClassLoader();
		// Throws only once the loader has been collected and keepAlive has been cleared; otherwise
		// the result may be null.
		if (cl == null && !keepAlive)
		{
			throw new IllegalStateException("ClassLoader has been garbage collected");
		}
		return cl;
	}

	protected ClassLoader getWeakClassLoader() {
		return (ClassLoader)loaderRef.get();
	}

	public void release()
	{
		// no class path source exists when the pool was created without a class loader
		if (classPath != null)
		{
			removeSource(classPath);
			classPath.dispose();
		}
		cache.clear();
		classes.clear();
	}
	
	public synchronized void uncache(String classname)
	{
		cache.remove(classname);
		classes.remove(classname);
	}
	
	public synchronized void cacheClass(NamedDescriptor clazz)
	{
		if (repository.shouldVerify())
		{
			clazz.verify();
		}
		cache.remove(clazz.getName());
		classes.put(clazz.getName(), clazz);
	}

	public boolean isStale()
	{
		return false;
	}

	@Override
	protected NamedDescriptor findClass(String classname)
	{
		NamedDescriptor clazz = getCachedClass(classname);
		if (clazz == null)
		{
			boolean isLocal = false;
			ClassLoader definingLoader = getWeakClassLoader();
			if (definingLoader != null)
			{
				String classResourceName = null;
				// The name becomes a resource path, with the nested-class suffix kept as it is:
				// a.b.Outer$Inner becomes a/b/Outer$Inner.class, and a.b.Outer becomes
				// a/b/Outer.class.
				int lastIndex = classname.lastIndexOf('$');
				if (lastIndex < 0)
				{
					classResourceName = classname.replaceAll("[\\.]", "/") + ".class";
				}
				else
				{
					classResourceName = classname.substring(0, lastIndex).replaceAll("[\\.]", "/") + classname.substring(lastIndex) + ".class";
				}
				// When the loader has the resource, the method returns null without consulting
				// other pools.
				isLocal = definingLoader.getResource(classResourceName) != null;
				
			}
			if (!isLocal) 
			{
				// not defined via this pool, so look for it externally (other pools)
				Map registeredLoaders = repository.getRegisteredLoaders();
				// The first registered pool whose stores hold the name supplies the descriptor.
				// Pools that report stale are unregistered instead of searched.
				synchronized (registeredLoaders) {
					Iterator iterator = registeredLoaders.values().iterator();
					while (iterator.hasNext())
					{
						PooledClassLoader pool = (PooledClassLoader)iterator.next();
						if (pool.isStale())
						{
							repository.unregister(pool.getClassLoader());
						}
						else
						{
							clazz = pool.getCachedClass(classname);
							if (clazz != null)
							{
								return clazz;
							}
						}
					}
				}
			}
		}
		return clazz;
	}
	
	@Override
	protected void storeClass(String classname,NamedDescriptor clazz,boolean dynamic)
	{
		if (dynamic)
		{
			super.storeClass(classname, clazz, dynamic);
		}
		else
		{
			if (repository.shouldVerify())
			{
				clazz.verify();
			}
			this.classes.put(classname, clazz);
		}
	}
	
	public void cacheClassPermanently(NamedDescriptor clazz)
	{
		super.storeClass(clazz.getName(), clazz, false);
	}

	protected NamedDescriptor getCachedClass(String classname) {
		NamedDescriptor cached = (NamedDescriptor)cache.get(classname);
		if (cached != null)
		{
			return cached;
		}
		
		SoftValueHashMap m = this.classes;
		synchronized(m)
		{
			return (NamedDescriptor)m.get(classname);
		}
	}

	public synchronized NamedDescriptor getOrLoadClass(String classname) throws LoadException2
	{
		// Drops any soft-map entry first, so after this call the name is held only in the
		// inherited cache.
		classes.remove(classname);
		NamedDescriptor clazz = (NamedDescriptor)cache.get(classname);
		if (clazz == null)
		{
			clazz = resolveClass(classname, true);
			if (clazz == null)
			{
				throw new LoadException2(classname);
			}
			// Calls the superclass directly, so the result skips this class's storeClass override
			// and its soft map.
			super.storeClass(classname, clazz, false);
		}
		return clazz;
	}

	@Override
	public Class toClass(NamedDescriptor clazz,ClassLoader loader,ProtectionDomain domain) throws CompileException
	{
		cacheClassPermanently(clazz);
		// The loader argument is not used; the pool's own weakly held loader is passed instead,
		// and it is null once collected.
		return super.toClass(clazz, getWeakClassLoader(),domain);
	}
}
