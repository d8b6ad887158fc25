package unnamed;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import peldetro.icaller.screen.app.OutgoingService;

public class CallTimerTask implements Runnable {
    final OutgoingService outgoingService;
    public CallTimerTask(OutgoingService outgoingService) {
        this.outgoingService = outgoingService;
    }
    @Override
    public void run() {
        // Advance the elapsed call time by one second and show it as mm:ss
        outgoingService.elapsedMillis += 1000;
        final TimeZone utc = TimeZone.getTimeZone("UTC");
        final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // UTC makes elapsedMillis read as a duration, so 125000 ms shows as 02:05. Minutes wrap after
        // 59:59.
        sdf.setTimeZone(utc);
        outgoingService.callTimerView.setText(sdf.format(new Date(outgoingService.elapsedMillis)));
        // Reposts timerTask one second later. The tick repeats only while that field refers to
        // this task.
        outgoingService.handler.postDelayed(outgoingService.timerTask, 1000);
    }
}
