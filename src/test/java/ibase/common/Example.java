/*
 * Small demo that installs an HK2 service locator in ServiceAdapter and sets the current user from
 * the first argument. It then gets a GreetingService with the optional locale from the second
 * argument, prints both values, and clears the adapter.
 */
package ibase.common;

import java.util.Locale;

import org.glassfish.hk2.utilities.ServiceLocatorUtilities;

public class Example
{
	public static class GreetingService implements ServiceAdapter
	{
		Locale locale;

		public void setLocale(Locale locale)
		{
			this.locale = locale;
		}
	}

	public static void main(String[] args)
	{
		ServiceAdapter.setServiceLocator(ServiceLocatorUtilities.createAndPopulateServiceLocator());
		ServiceAdapter.setCurrentUser(args[0]);
		GreetingService service = ServiceAdapter.getInstance(GreetingService.class, args.length > 1 ? args[1] : null);
		System.out.println("user " + ServiceAdapter.getCurrentUser() + ", locale " + service.locale);
		ServiceAdapter.clean();
	}
}
