/*
 * Rejects the incoming call: it asks IncomingService to end the call first, then stops that
 * service.
 */
package unnamed;

import android.view.View;

import peldetro.icaller.screen.app.IncomingService;

public class RejectClickListener implements View.OnClickListener {
    final IncomingService incomingService;
    public RejectClickListener(IncomingService incomingService) {
        this.incomingService = incomingService;
    }
    @Override
    public void onClick(View v) {
        incomingService.endCall();
        incomingService.stopSelf();

    }
}
