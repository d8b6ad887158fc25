package unnamed;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import peldetro.icaller.screen.app.IncomingService;

/**
 * Advances incomingService.counter by one second and shows it on callLabel as minutes and seconds.
 */
public class ServiceRunnable implements Runnable {
    final IncomingService incomingService;
    public ServiceRunnable(IncomingService incomingService) {
        this.incomingService = incomingService;
    }
    @Override
    public void run() {
        // Advance the elapsed call time by one second and show it as mm:ss
        incomingService.counter += 1000;
        final TimeZone utc = TimeZone.getTimeZone("UTC");
        final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // UTC keeps the counter a plain duration, so 61000 ms shows as 01:01. Minutes wrap after
        // 59:59.
        sdf.setTimeZone(utc);
        incomingService.callLabel.setText(sdf.format(new Date(incomingService.counter)));
        // Posts dismissRunnable one second later. The tick repeats only while that field refers to
        // this task.
        incomingService.handler.postDelayed(incomingService.dismissRunnable, 1000);
    }
}
