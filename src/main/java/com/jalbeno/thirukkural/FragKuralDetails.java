/*
 * Shows a single verse with its number, its section, division and chapter names, four Tamil
 * commentaries and an English explanation. The verse and a language flag travel in the fragment's
 * arguments and are read back once the host activity exists, so a fragment the system recreates
 * gets the same data. The context kept in onAttach supplies the font asset. The language flag
 * picks one of two ways to fill the Tamil fields: either the text is shown as it is, or it is
 * passed through TamilUtil.convertToTamil and drawn with the bundled font.
 */
package com.jalbeno.thirukkural;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalbeno.thirukkural.pojo.Kuralgal;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.util.Locale;

public class FragKuralDetails extends Fragment implements View.OnClickListener
{

    private Context ctx;

    /**
     * Verse shown by this fragment; it is overwritten from the arguments in onActivityCreated.
     */
    private Kuralgal kuralgal = null;
    private TextView tv_muvaUraiTitle;
    private TextView tv_salomanPappaiyaUraiTitle;
    private TextView tv_kalaignarUraiTitle;
    private TextView tv_parimelazhagarUraiTitle;
    private TextView tv_explanationEnglishTitle;
    private TextView tv_muvaUraiValue;
    private TextView tv_salomanPappaiyaUraiValue;
    private TextView tv_kalaignarUraiValue;
    private TextView tv_parimelazhagarUraiValue;
    private TextView tv_explanationEnglishValue;
    private TextView tv_kuralNumber;
    private TextView tv_poem;
    private TextView tv_iyal;
    private TextView tv_paal;
    private TextView tv_athigaaram;
    private TextView tv_iyalValue;
    private TextView tv_paalValue;
    private TextView tv_athigaaramValue;
    /**
     * Chooses between plain text and converted text with the custom font; it too is overwritten
     * from the arguments, and then possibly set by the locale check.
     */
    private boolean bl_tamil=false;

    /**
     * Used by the system when it recreates the fragment; the kural comes back from the arguments.
     */
    public FragKuralDetails() {
    }

    /**
     * The kural and flag are also kept in the arguments, so that a recreated fragment has them.
     */
    public FragKuralDetails(Kuralgal kuralgal, boolean bl_tamil) {
        this.kuralgal = kuralgal;
        this.bl_tamil = bl_tamil;
        Bundle arguments = new Bundle();
        arguments.putSerializable("kuralgal", kuralgal);
        arguments.putBoolean("bl_tamil", bl_tamil);
        setArguments(arguments);
    }

    /**
     * Only inflates the layout; the views are looked up and filled in onActivityCreated, when
     * getView() already returns this layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.frag_kural_details,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must have been set, as the two-argument constructor does, before this
        // point; the stored verse is read back from them.
        kuralgal = (Kuralgal) getArguments().getSerializable("kuralgal");
        bl_tamil = getArguments().getBoolean("bl_tamil");

        // Any available locale whose display name contains "Tamil" forces the flag to true, even
        // if the arguments carried false.
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales) {
            String language = locale.getDisplayLanguage();
            if(language.contains("Tamil"))
            {
                bl_tamil = true;
            }
        }

        // ctx is set in onAttach, which runs before this method, so the asset lookup has a
        // context. The font is applied only in the non-Tamil branch.
        Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Bamini.ttf");

        // Every view is found in the inflated layout; these references are kept in fields but are
        // only used within this method.
        tv_kuralNumber = getView().findViewById(R.id.tv_kuralNumber);
        tv_poem = getView().findViewById(R.id.tv_poem);
        tv_iyal = getView().findViewById(R.id.tv_iyal);
        tv_paal = getView().findViewById(R.id.tv_paal);
        tv_athigaaram = getView().findViewById(R.id.tv_athigaaram);

        tv_iyalValue = getView().findViewById(R.id.tv_iyalValue);
        tv_paalValue = getView().findViewById(R.id.tv_paalValue);
        tv_athigaaramValue = getView().findViewById(R.id.tv_athigaaramValue);

        tv_muvaUraiTitle = getView().findViewById(R.id.tv_muvaUraiTitle);
        tv_muvaUraiValue = getView().findViewById(R.id.tv_muvaUraiValue);
        tv_salomanPappaiyaUraiTitle = getView().findViewById(R.id.tv_salomanPappaiyaUraiTitle);
        tv_salomanPappaiyaUraiValue = getView().findViewById(R.id.tv_salomanPappaiyaUraiValue);
        tv_kalaignarUraiTitle = getView().findViewById(R.id.tv_kalaignarUraiTitle);
        tv_kalaignarUraiValue = getView().findViewById(R.id.tv_kalaignarUraiValue);
        tv_parimelazhagarUraiTitle = getView().findViewById(R.id.tv_parimelazhagarUraiTitle);
        tv_parimelazhagarUraiValue = getView().findViewById(R.id.tv_parimelazhagarUraiValue);
        tv_explanationEnglishTitle = getView().findViewById(R.id.tv_explanationEnglishTitle);
        tv_explanationEnglishValue = getView().findViewById(R.id.tv_explanationEnglishValue);

        // The two branches fill the same fields; the second differs only in converting each string
        // and setting the font on every Tamil field.
        if(bl_tamil)
        {
            tv_poem.setText(kuralgal.getKural());
            int id = kuralgal.getId();
            // The label and the number are joined, so id 42 shows as the kural string followed by
            // " : 42".
            tv_kuralNumber.setText(getResources().getString(R.string.kural) + " : " + id);
            tv_iyal.setText(getActivity().getResources().getString(R.string.share_iyal));
            tv_iyalValue.setText(kuralgal.getIyal());
            tv_paal.setText(getActivity().getResources().getString(R.string.share_paal));
            tv_paalValue.setText(kuralgal.getPaal());
            tv_athigaaram.setText(getActivity().getResources().getString(R.string.share_athigaraam));
            tv_athigaaramValue.setText(kuralgal.getAthigaaram());
            tv_muvaUraiTitle.setText(getActivity().getResources().getString(R.string.muva_urai));
            tv_muvaUraiValue.setText(kuralgal.getMuvaUrai());
            tv_salomanPappaiyaUraiTitle.setText(getActivity().getResources().getString(R.string.salomanpappaiya_urai));
            tv_salomanPappaiyaUraiValue.setText(kuralgal.getSalomanPappaiyaUrai());
            tv_kalaignarUraiTitle.setText(getActivity().getResources().getString(R.string.kalaingar_urai));
            tv_kalaignarUraiValue.setText(kuralgal.getKalaignaiUrai());
            tv_parimelazhagarUraiTitle.setText(getActivity().getResources().getString(R.string.parimelazhagar_urai));
            tv_parimelazhagarUraiValue.setText(kuralgal.getParimelazhagarUrai());
        }
        else
        {
            // Here the whole composed string, number included, is converted in one call, not just
            // the label.
            tv_poem.setText(TamilUtil.convertToTamil(0, kuralgal.getKural()));
            int id = kuralgal.getId();
            tv_kuralNumber.setText(TamilUtil.convertToTamil(0, getResources().getString(R.string.kural) + " : " + id));
            tv_iyal.setText(TamilUtil.convertToTamil(0, getActivity().getResources().getString(R.string.share_iyal)));
            tv_iyalValue.setText(TamilUtil.convertToTamil(0, kuralgal.getIyal()));
            tv_paal.setText(TamilUtil.convertToTamil(0, getActivity().getResources().getString(R.string.share_paal)));
            tv_paalValue.setText(TamilUtil.convertToTamil(0, kuralgal.getPaal()));
            tv_athigaaram.setText(TamilUtil.convertToTamil(0, getActivity().getResources().getString(R.string.share_athigaraam)));
            tv_athigaaramValue.setText(TamilUtil.convertToTamil(0, kuralgal.getAthigaaram()));
            tv_muvaUraiTitle.setText(TamilUtil.convertToTamil(0, getActivity().getResources().getString(R.string.muva_urai)));
            tv_muvaUraiValue.setText(TamilUtil.convertToTamil(0, kuralgal.getMuvaUrai()));
            tv_salomanPappaiyaUraiTitle.setText(TamilUtil.convertToTamil(0, getActivity().getResources().getString(R.string.salomanpappaiya_urai)));
            tv_salomanPappaiyaUraiValue.setText(TamilUtil.convertToTamil(0, kuralgal.getSalomanPappaiyaUrai()));
            tv_kalaignarUraiTitle.setText(TamilUtil.convertToTamil(0, getActivity().getResources().getString(R.string.kalaingar_urai)));
            tv_kalaignarUraiValue.setText(TamilUtil.convertToTamil(0, kuralgal.getKalaignaiUrai()));
            tv_parimelazhagarUraiTitle.setText(TamilUtil.convertToTamil(0, getActivity().getResources().getString(R.string.parimelazhagar_urai)));
            tv_parimelazhagarUraiValue.setText(TamilUtil.convertToTamil(0, kuralgal.getParimelazhagarUrai()));

            // The font is set on the sixteen Tamil title and value views only; the English
            // explanation views keep their layout font.
            tv_iyal.setTypeface(tf);
            tv_paal.setTypeface(tf);
            tv_athigaaram.setTypeface(tf);
            tv_iyalValue.setTypeface(tf);
            tv_paalValue.setTypeface(tf);
            tv_athigaaramValue.setTypeface(tf);
            tv_poem.setTypeface(tf);
            tv_kuralNumber.setTypeface(tf);
            tv_muvaUraiTitle.setTypeface(tf);
            tv_muvaUraiValue.setTypeface(tf);
            tv_salomanPappaiyaUraiTitle.setTypeface(tf);
            tv_salomanPappaiyaUraiValue.setTypeface(tf);
            tv_kalaignarUraiTitle.setTypeface(tf);
            tv_kalaignarUraiValue.setTypeface(tf);
            tv_parimelazhagarUraiTitle.setTypeface(tf);
            tv_parimelazhagarUraiValue.setTypeface(tf);
        }

        // The English explanation is set the same way in both modes, without conversion or the
        // custom font.
        tv_explanationEnglishTitle.setText(getActivity().getResources().getString(R.string.explanation));
        tv_explanationEnglishValue.setText(kuralgal.getExplanation());

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Keeps the context for the font lookup in onActivityCreated.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ctx = context;
    }
}
