package com.synobex;

// Allows the name question again after five seconds
final class NameCooldownRunnable
  implements Runnable
{
	final NameQuestionClickListener owner;
	
	NameCooldownRunnable(NameQuestionClickListener owner)
	{
		this.owner=owner;
	}

  public final void run()
  {
    try
    {
      Thread.sleep(5000L);
    }
    catch (InterruptedException localInterruptedException)
    {
      // An interrupt cuts the wait short, but nameAsked is still cleared.
      localInterruptedException.printStackTrace();
    }
    Show.nameAsked = false;
  }
}
