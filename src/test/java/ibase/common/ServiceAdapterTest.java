/*
 * Checks that the user, header, URI and properties set in ServiceAdapter read as null on another
 * thread. It also checks that getInstance gives the service a parsed locale, and that a registered
 * DAO factory is returned on every thread.
 */
package ibase.common;

import static org.junit.Assert.*;

import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.glassfish.hk2.utilities.ServiceLocatorUtilities;
import org.junit.Test;

public class ServiceAdapterTest
{
	/**
	 * Runs the callable on a new thread and blocks until it returns, so the read happens outside
	 * the caller's thread context.
	 */
	static <T> T onNewThread(Callable<T> read) throws Exception
	{
		FutureTask<T> task = new FutureTask<>(read);
		new Thread(task).start();
		return task.get();
	}

	@Test
	public void contextIsBoundToItsThread() throws Exception
	{
		ServiceAdapter.setCurrentUser("alice");
		ServiceAdapter.setAuthorizationHeader("Bearer t");
		ServiceAdapter.setURI("http://localhost/api");
		ServiceAdapter.addProperty("db", "main");
		assertEquals("alice", ServiceAdapter.getCurrentUser());
		assertEquals("Bearer t", ServiceAdapter.getAutheticationHeader());
		assertEquals("http://localhost/api", ServiceAdapter.getURI());
		assertEquals("main", ServiceAdapter.getProperty("db"));
		assertNull(onNewThread(ServiceAdapter::getCurrentUser));
		assertNull(onNewThread(ServiceAdapter::getAutheticationHeader));
		assertNull(onNewThread(ServiceAdapter::getURI));
		assertNull(onNewThread(() -> ServiceAdapter.getProperty("db")));
	}

	@Test
	public void getInstanceHandsTheLocale()
	{
		ServiceAdapter.setServiceLocator(ServiceLocatorUtilities.createAndPopulateServiceLocator());
		// fr_FR is read as the tag fr-FR, which equals Locale.FRANCE.
		assertEquals(Locale.FRANCE, ServiceAdapter.getInstance(Example.GreetingService.class, "fr_FR").locale);
		// A null locale falls back to the JVM default.
		assertEquals(Locale.getDefault(), ServiceAdapter.getInstance(Example.GreetingService.class, null).locale);
		ServiceAdapter.clean();
	}

	@Test
	public void daoFactoryIsSharedByAllThreads() throws Exception
	{
		DAOFactory factory = (Properties properties) -> {};
		ServiceAdapter.addDAOFactory(DAOFactory.class, factory);
		assertSame(factory, ServiceAdapter.getDAOFactory(DAOFactory.class));
		assertSame(factory, onNewThread(() -> ServiceAdapter.getDAOFactory(DAOFactory.class)));
		// Looking up a key that was never registered yields null instead of throwing.
		assertNull(ServiceAdapter.getDAOFactory(String.class));
	}
}
