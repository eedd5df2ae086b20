package zaltavel.exception;

public class MyActionException extends Exception
{

  
	private String message;

	/**
	 * The text goes to the superclass too, so getMessage() returns it as well as getActionMessage().
	 */
	public MyActionException(String customMessage)
	{
		super(customMessage);
		message = customMessage;
	}
	
	public String getActionMessage()
	{
		
		return message;
	}

}
