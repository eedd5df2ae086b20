/*
 * Completion hook for the actions: most pass false on a fatal error, though
 * RetrievingLsdbDatabaseAction always passes true.
 */
package zaltavel.utility;

public interface callback
{
	public abstract void end(boolean result);
}
