package unnamed;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import peldetro.icaller.screen.app.IncomingService;

/**
 * Advances incomingService.elapsedMillis by one second and shows it on callLabel as minutes and seconds.
 */
public class IncomingTimerTask implements Runnable {
    final IncomingService incomingService;
    public IncomingTimerTask(IncomingService incomingService) {
        this.incomingService = incomingService;
    }
    @Override
    public void run() {
        // Advance the elapsed call time by one second and show it as mm:ss
        incomingService.elapsedMillis += 1000;
        final TimeZone utc = TimeZone.getTimeZone("UTC");
        final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // UTC keeps elapsedMillis a plain duration, so 61000 ms shows as 01:01. Minutes wrap after
        // 59:59.
        sdf.setTimeZone(utc);
        incomingService.callLabel.setText(sdf.format(new Date(incomingService.elapsedMillis)));
        // Posts timerTask one second later. The tick repeats only while that field refers to
        // this task.
        incomingService.handler.postDelayed(incomingService.timerTask, 1000);
    }
}
