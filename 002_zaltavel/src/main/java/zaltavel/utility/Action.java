package zaltavel.utility;

/**
 * This fuction is the first level abstraction used to describe a generic action
 */
public interface Action
{
	/**
	 * Abstract executeAction
	 */
	public void executeAction();
	/**
	 * Abstract fatalException
	 * @return boolean
	 */
	public boolean fatalException();
	/**
	 * Abstract getFatalException
	 * @return the fatal exception message
	 */
	public String getFatalExceptionMessage();
}
