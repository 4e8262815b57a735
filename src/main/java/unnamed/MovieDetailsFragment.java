package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class MovieDetailsFragment extends aci {
    private ado<acz> adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects a Movie under the "Movie" extra; without it movie is null and reading the title
        // below throws.
        Movie movie = (Movie) getActivity().getIntent().getSerializableExtra("Movie");
        ack listener = new ack(this);

        acz glue = new acz(getActivity());
        adapter = new ado<>(getActivity(), glue);
        adapter.b(listener);

        ado<acz> adapter1 = adapter;
        String title = movie.title;
        // Title and studio are written, and p notified, only when the value actually changes.
        if (!TextUtils.equals(title, adapter1.g)) {
            adapter1.g = title;
            if (adapter1.p != null) {
                adapter1.p.a();
            }
        }
        String studio = movie.studio;
        if (!TextUtils.equals(studio, adapter1.f)) {
            adapter1.f = studio;
            if (adapter1.p != null) {
                adapter1.p.a();
            }
        }
        adk helper = adapter;
        // If h() is already true, e() runs now; otherwise an adl wrapping the helper is handed to
        // a().
        if (helper.h()) {
            helper.e();
        } else {
            helper.a(new adl(helper));
        }
        glue.a(Uri.parse(movie.videoUrl));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The null check covers a pause that arrives before onCreate built the adapter.
        if (adapter != null) {
            adapter.a.g();
        }
    }
}
