/*
 * Contract for DAO factories that take their configuration as Properties.
 */
package ibase.common;

import java.util.Properties;

public interface DAOFactory {
	
	void setProperties(Properties properties);
	
	
	
	
	
	
	

}
