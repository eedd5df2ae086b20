package zaltavel.exception;

public class MyActionException extends Exception
{

  
	private String message;

	/**
	 * super() gets no text, so getMessage() is null; read it with getActionMessage().
	 */
	public MyActionException(String customMessage)
	{
		super();
		message = customMessage;
	}
	
	public String getActionMessage()
	{
		
		return message;
	}

}
