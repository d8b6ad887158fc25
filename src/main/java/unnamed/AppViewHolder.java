/*
 * Caches one list row's icon, name and card container, looked up once by id in the constructor so
 * binding code can reuse them without calling findViewById again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;

import peldetro.icaller.screen.app.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout cardLayout;
    public CircularImageView icon;
    public TextView name;


    public AppViewHolder(View v) {
        super(v);
        icon = v
                .findViewById(R.id.appicon);
        name = v.findViewById(R.id.appname);
        cardLayout = v.findViewById(R.id.rel_cardList);
    }
}
