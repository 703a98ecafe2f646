/*
 * Posts message code 12 to the given view model's messageEvent when run; save() schedules it 500
 * ms later.
 */
package com.fenvevia.karaoke.fragment.edit;

public class ShowResultRunnable
  implements Runnable
{
  public final MyDraftEditViewModel viewModel;
  
  public ShowResultRunnable(MyDraftEditViewModel viewModel)
  {
    this.viewModel = viewModel;
  }
  
  @Override
  public void run()
  {
    this.viewModel.messageEvent.postValue(12);
  }
}
