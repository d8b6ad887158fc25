/*
 * Answers the incoming call on IncomingService's screen: it shows the call label, disables and
 * removes the answer button so it cannot be pressed twice, then starts the call timer.
 */
package unnamed;

import android.view.View;

import peldetro.icaller.screen.app.IncomingService;

public class ReceiveClickListener implements View.OnClickListener {
    final IncomingService incomingService;
    public ReceiveClickListener(IncomingService incomingService) {
        this.incomingService = incomingService;
    }

    @Override
    public void onClick(View v) {
        incomingService.callLabel.setVisibility(View.VISIBLE);
        incomingService.receiveButton.setEnabled(false);
        incomingService.receiveButton.setVisibility(View.GONE);
        // Starts the first tick. Later ticks come from the handler post inside IncomingTimerTask.
        new Thread(new IncomingTimerTask(incomingService)).start();
    }

}
