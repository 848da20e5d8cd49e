/*
 * Shows one text entry at a time from two parallel string arrays, with a body text, a title and a
 * one-based counter, and lets next and prev step through them. The layout's views get a font
 * loaded from assets. A banner ad and an interstitial ad are requested when the screen is created.
 * The interstitial is shown as soon as it loads, but only while appNotClosed is still true. The
 * back button and the menu button both clear that flag before leaving.
 */
package com.calrenex.tamarinyawmiya;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class show_doaa_activity extends Activity {
	
	TextView txt, title, textnum,ect,txttitle;
	/**
	 * indice is the zero-based position shared by next, prev and the counter. min keeps the int
	 * default of 0, and max is set in onCreate to the last index of list.
	 */
	int indice,min,max,id;
	/**
	 * Set to false only in onBackPressed, so an interstitial that finishes loading after the user
	 * leaves is not shown.
	 */
	boolean appNotClosed = true;
	
	InterstitialAd intersitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doaa_show);
		
		title = (TextView) findViewById(R.id.title);
		title.setText("نصائح لفقدان الوزن");
		
		Typeface tf = Typeface.createFromAsset(getAssets(),
                "Fonts/DroidKufi-Regular.ttf");
		indice = 0;
		
		txt = (TextView) findViewById(R.id.txt_of_doaa);
		textnum = (TextView) findViewById(R.id.numero);
		txttitle = (TextView) findViewById(R.id.txt_title);
		
		txt.setTypeface(tf);
		txttitle.setTypeface(tf);
		title.setTypeface(tf);
		textnum.setTypeface(tf);		
		// The counter is one-based, so index 0 displays as 1 and the last index, 13, displays as
		// 14.
		textnum.setText(Integer.toString(indice+1));
		txt.setText(list[indice]);
		txttitle.setText(titlead[indice]);
		// With 14 entries this gives max = 13. It is taken from list alone, so titlead must have
		// at least as many entries or its lookups would go out of bounds.
		max = list.length-1;
		
		
		ImageButton ic_menu = (ImageButton) findViewById(R.id.ic_menu);
		ic_menu.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Calls the overridden onBackPressed rather than finish(), so the menu button also
				// clears appNotClosed.
				show_doaa_activity.this.onBackPressed();
			}
		}); 
		
			AdView mAdView = (AdView) findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder()
		            .build();
		    mAdView.loadAd(adRequest);
		    
		    intersitial = new InterstitialAd(this);
		    intersitial.setAdUnitId(getString(R.string.admob_intertestial_id));
		    intersitial.loadAd(new AdRequest.Builder().build());
		    
		    // Shows the interstitial as soon as it has loaded, which may be while the user is
		    // already reading.
		    intersitial.setAdListener(new AdListener() {
        		public void onAdLoaded() {
        			displayInterstitial();
        		}
        	});
	}
	
	
	/**
	 * Takes a View so it fits the click-handler signature. All three views are refreshed from the
	 * same index so they stay in step.
	 */
	public void next(View v)
	{
		// At the last entry nothing changes. For example, at indice 13 the press is ignored and
		// the counter stays at 14.
		if(indice!=max)
		{
			indice++;
			txt.setText(list[indice]);
			txttitle.setText(titlead[indice]);
			textnum.setText(Integer.toString(indice+1));
		}
	}
	
	public void prev(View v)
	{
		// min is 0, so pressing back on the first entry leaves everything as it is.
		if(indice!=min)
		{
			indice--;
			txt.setText(list[indice]);
			txttitle.setText(titlead[indice]);
			textnum.setText(Integer.toString(indice+1));
		}
	}
	/**
	 * Entry i of list is shown together with entry i of titlead, so both arrays must keep the same
	 * order and length.
	 */
	public String list[] = {
			
			"لا أحد يطلب منك التوقف عن تناول وجبات خفيفة تماما "
			+ "ولكن  بدلا من ذلك تناول الطعام بذكاء، فالجميع بما فيهم أنت  يعلم أن الوجبات السريعة من شأنه أن يضيف إلى وزنك الكثير"
			+" وفى نفس الوقت أنت تشعر بالجوع كثيرا بين الوجبات الرئيسية"
			+" لذلك ننصحك  بتناول  الوجبات الخفيفة الغنية بالبروتين مثل  زبدة الفول السوداني والفواكه والمكسرات .",
			
			" أثبتت الأبحاث أنه إذا كنت تستهلك العشاء الخاص بك"
			+ " (أو أي وجبة أخرى) أثناء مشاهدة التلفزيون، يمكنك أن تأكل ما يصل الى 40٪ سعرى حراري أكثر من المعتاد "
			+ "، لاينصح بالأنشغال بمشاهدة التلفاز أو قراءة كتب أو غير ذلك أثناء تناول الطعام .",
			
			
			"يُنصح خبراء التغذية العلاجية بتناول كميات وافرة من الماء بُمعدل 7 : 8 أكواب يوميا بشكل منتظم، فالماء لا يقتصر دوره فقط على تخلص الجسم من السموم والدهون الثلاثية والسعرات الحرارية فحسب، وإنما يساهم في تعزيز وظائف الجسم على القيام بدورها على أكمل وجه.",
		
			"أن الحفاظ على اختبار وزنك على أساس منتظم  يعطيك  إنذار دائم  ما إذا كان  يتزايد يوما بعد يوم،  سيكون ذلك  دافعا لك للسيطرة على الأكل واختيار المواد الغذائية الخاصة بك أكثر بحكمة. ",
		
			"إن ممارسة الرياضة بشكل منتظم ، سوف تساعدك على الحصول على كتلة العضلات، الأمر الذي سيؤدي بدوره إلى تسريع عملية التمثيل الغذائي الخاص بك. ",
			
			
			"يساعد مضغ الطعام الجيد على التخفيف من الوزن من خلال ضبط كمية الطعام المتناولة، بالإضافة إلى أن مضغ الطعام جيدا يمنحك وقتا أطول في تناول الطعام مما يشعرك بالشبع بشكل أسرع مع تناول كميات أقل، فضلا عن دوره في تحسين عملية الهضم.",
		
			"تخطي وجبات الطعام غالباً ما يدفعنا إلى الإفراط في تناول الطعام في وقت لاحق. لذا، لا تتخطى أوقات وجبات طعامك المحددة، أو قم بتناول وجبات خفيفة أو وجبات صغيرة تساعدك على تخطي الشعور بالجوع.",
			
			"خطوات قليلة إضافية في يومك كافية لتحسين نسبة نشاطك وحيويتك. لذا قم بركن سيارتك بعيداً عن وجهتك، أو تخلى عنها كلياً واستقل القطار بدلاً من ذلك، واستخدم السلالم بدلاً من المصاعد.",
		
			"قد أثبتت الأبحاث أن الرغبة الشديدة للطعام  لا تستمر أكثر من 5 دقائق ، كل ما تحتاجه هو مجرد ضبط النفس قليلا، تحويل عقلك عن طريق استدعاء صديقك مثلا  بالحديث معه أو التفكه ننسى الطعام!.",
			
			"الناس يميلون إلى تخطي وجبة الإفطار الخاصة بهم من أجل انقاص وزنه، والتي لا يقترح على الإطلاق. مثل هؤلاء الناس في نهاية المطاف على تناول المزيد من الوقت متأخر!  تناول وجبة الإفطار باذخ والحفاظ على آلام الجوع بعيدا عن بقية اليوم! تناول جميع الوجبات في الوقت المناسب. ",
			
			"الكحوليات  بغض النظر عن نوعها من شأنه أن يضيف إلى وزنك الكثير ، قد تبدو وكأنها شئ صغير ، لكنها  تضيف الكثير  لجسمك ، اذا كنت تقلع عن الكحوليات بشكل منتظم فسترى النتائج في غضون أسبوعين.",
		
			"تناول الفاكهة مرتين بإنتظام يوميا تبقي بطنك ممتلئا وتبقيك  بعيدا عن تناول الطعام غير المرغوب فيه، و الفواكه غنية بالألياف، وسوف تكون جيدة لجسمك. ",
			
			"إكمال حصتك اليومية من النوم يساعد جسمك على الراحة وانتظام التمثيل الغذائى وعدم التوتر الذى يدفعك لتناول السكريات بكثرة .",
			
			"إن لعبة العقل تقضى بأن ترى نفسك رشيقا ، وبالتالى سيسعى جسمك أن يصل للصورة التى رسمها عقلك ."	
	};

	public String titlead[]={
		"وجبة خفيفة بذكاء",
		"لاتتناول الطعام أثناء مشاهدة التلفاز",
		"تناول كميات وافرة من الماء",
		"التحقق من وزنك يوميا",
		"التمرن  ثلاث مرات في الأسبوع",
		" المضغ الجيد",
		"لا تتخطى وجبات الطعام",
		"تحرك أكثر",
		"اشغل عقلك كلما زادت شهوتك للطعام",
		"تناول ماترغب فى وجبة الإفطار",
		"الكف عن تناول الكحوليات",
		" تناول الفاكهة مرتين في اليوم",
		"أخذ قسط كاف من النوم",
		"تصور نفسك رشيقا"
	};
  
    // Shows the interstitial only if the user has not left the screen yet
    public void displayInterstitial() {
    	// isLoaded guards against calling show before an ad is ready, and appNotClosed stops it
    	// from appearing after the user has left.
    	if (intersitial.isLoaded()) {
    		if(appNotClosed) {
    		intersitial.show();
    		}
    	}
    }
    
    @Override
    public void onBackPressed()  {
		// The flag is cleared before the activity closes, so a load that finishes later finds it
		// false.
		this.appNotClosed=false;
		super.onBackPressed();
	}
	
}
