package com.synobex;

// Allows the language question again after five seconds
final class LanguageCooldownRunnable
  implements Runnable
{
	
	final LanguageQuestionClickListener owner;
	
	LanguageCooldownRunnable(LanguageQuestionClickListener owner)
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
      // An interrupt ends the wait early, and languageAsked is cleared anyway.
      localInterruptedException.printStackTrace();
    }
    Show.languageAsked = false;
  }
}
