/*
 * Keeps per-thread request context (service locator, authorization header, base URI, current user
 * and extra properties) in static ThreadLocals, plus one map of DAO factories shared by every
 * thread. getInstance resolves an adapter through HK2 using the locator stored on the calling
 * thread, then applies the requested locale. clean resets only the locator.
 */
package ibase.common;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;

public interface ServiceAdapter
{
	/**
	 * Keyed by DAO class; registering the same class again replaces the earlier factory.
	 */
	public static Map<Class<?>,DAOFactory> DAOFactories= new HashMap<>();

	final static ThreadLocal<ServiceLocator> serviceLocatorThreadLocal = new ThreadLocal<>();
	final static ThreadLocal<String> authenticationThreadLocal = new ThreadLocal<>();
	
	final static ThreadLocal<String> uriThreadLocal = new ThreadLocal<>();
	final static ThreadLocal<String> userThreadLocal = new ThreadLocal<>();
	final static ThreadLocal<Properties> propertiesThreadLocal = new ThreadLocal<>();
	
	
	
	public static String getCurrentUser()
	{
		return userThreadLocal.get();
	}
	
	public static void setCurrentUser(String userId)
	{
		userThreadLocal.set(userId);
	}
	
	public static void addProperty(String key,String value)
	{
		Properties p=propertiesThreadLocal.get();
		// Properties are created lazily, so getProperty returns null on a thread where addProperty
		// has not yet run.
		if(p==null)
		{
			p=new Properties();
			propertiesThreadLocal.set(p);
		}
		p.setProperty(key, value);
	}
	
	public static String getProperty(String key)
	{
		Properties p=propertiesThreadLocal.get();
		if(p==null)
		{
			return null;
		}
		return p.getProperty(key);
	}
	
	public void setLocale(Locale locale);
	
	static <T extends ServiceAdapter> T getInstance(Class<T> serviceClass,String locale)
	{
		// Reads the calling thread's locator, so setServiceLocator must run first on the same
		// thread.
		T adapter = ServiceLocatorUtilities.findOrCreateService(serviceLocatorThreadLocal.get(), serviceClass);
		
		adapter.setLocale(ServiceUtil.getLocale(locale));
		return adapter;
	}
	
	
	
	public static void setServiceLocator(ServiceLocator serviceLocator)
	{
		serviceLocatorThreadLocal.set(serviceLocator);
	}
	
	public static String getAutheticationHeader()
	{
		return authenticationThreadLocal.get();
	}
	
	public static void setAuthorizationHeader(String authorizationHeader)
	{
		 authenticationThreadLocal.set(authorizationHeader);
	}
	
	public static String getURI()
	{
		return uriThreadLocal.get();
	}
	
	public static void setURI(String baseUri)
	{
		uriThreadLocal.set(baseUri);
	}

	static void clean()
	{
		setServiceLocator(null);
	}
	
	static void addDAOFactory(Class<?> DAOClass, DAOFactory factory)
	{
		DAOFactories.put(DAOClass, factory);	
	}
	
	static <T> T getDAOFactory(Class<T> DAOClass)
	{
		// Unchecked cast; yields null when no factory was registered for DAOClass.
		return (T) DAOFactories.get(DAOClass);
		
	}
	
	
}
