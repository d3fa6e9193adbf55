/*
 * Parses an optional locale string into a Locale.
 */
package ibase.common;

import java.util.Locale;

public class ServiceUtil
{
	public static Locale getLocale(String locale)
	{
		if(locale==null || locale.isEmpty())
		{
			return Locale.getDefault();
		}
		// fr_FR becomes the tag fr-FR, because forLanguageTag expects hyphens.
		return Locale.forLanguageTag(locale.replace('_', '-'));
	}
}
