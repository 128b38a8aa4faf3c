/*
 * Turns each Sukces in the list into an osiagniecia_rows row showing its image, description, time
 * and unit, with rows alternating between two greens.
 */
package pelvodex.rzucpalenie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListView_adapter extends ArrayAdapter<Sukces> {
    LayoutInflater inflater;
    ArrayList<Sukces> lista;
    Context c;
    int even_row_color=Color.parseColor("#2fa000");
    int odd_row_color=Color.parseColor("#85d066");

    public ListView_adapter(Context context, ArrayList<Sukces> objects) {
        super(context, R.layout.osiagniecia_rows,objects);
        this.c=context;
        lista=objects;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when there is none to reuse; everything below is set on every call,
        // so a recycled row never keeps the previous item's values.
        if(convertView==null){
            inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.osiagniecia_rows,null);
        }
        // The holder lives only for this call and isn't attached to the row, so the lookups below
        // run each time.
        ViewHolder holder = new ViewHolder();

        // Set on every call for the same reason: positions 0, 2, 4 and so on get the darker green,
        // odd positions the lighter one.
        if(position%2==0)
            convertView.setBackgroundColor(even_row_color);
        else
            convertView.setBackgroundColor(odd_row_color);

        Typeface myTypeface = Typeface.createFromAsset(c.getAssets(), "fonts/numberabc.ttf");

        holder.Opis = (TextView)convertView.findViewById(R.id.title);
        holder.img=(ImageView)convertView.findViewById(R.id.imageView1);
        holder.Opis.setText(lista.get(position).opis);
        // image_number is passed as a drawable resource id.
        holder.img.setImageResource(lista.get(position).image_number);
        holder.Czas = (TextView)convertView.findViewById(R.id.textView1);
        holder.Czas.setText(lista.get(position).czas);
        holder.Czas.setTypeface(myTypeface);
        holder.Jednostka = (TextView)convertView.findViewById(R.id.textView3);
        holder.Jednostka.setText(lista.get(position).jednostka);

        return convertView;
    }
    public class ViewHolder{
    TextView Opis;
    TextView Czas;
    TextView Jednostka;
    ImageView img;
}
}
