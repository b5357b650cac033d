/*
 * Listener on the page-info load that starts after a negative permission check. It builds the
 * permissions fragment for the requesting host and launches it from the flow fragment's activity.
 * The fragment's result goes to PermissionResultCallback. A failed load fails the caller's
 * user-data promise instead.
 */
package lynx.light.permissions;

import com.fenterex.cards.web.PageInfoLoader;
import com.fenterex.e.PromiseListener;

import lynx.light.chat.activity.FragmentLauncher;
import lynx.light.chat.fragment.KikPermissionsFragment;

final class PermissionPromptCallback extends PromiseListener<PageInfoLoader.PageInfo>
{
    final PermissionRequestCallback parent;

    PermissionPromptCallback(PermissionRequestCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public final void a(PageInfoLoader.PageInfo pageInfo)
    {
        super.a(pageInfo);
        KikPermissionsFragment.Builder builder = new KikPermissionsFragment.Builder();
        builder.setHost(parent.host);
        // Null page info still shows the prompt, with only the host set on the builder.
        if (pageInfo != null)
        {
            builder.setTitle(pageInfo.getTitle());
            builder.setIconUrl(pageInfo.getIconUrl());
            builder.setDescription(pageInfo.getDescription());
            builder.setDeveloper(pageInfo.getDeveloper());
        }
        FragmentLauncher.launch(builder, parent.owner.fragment.getActivity()).getResult().addListener(new PermissionResultCallback(this));
    }

    @Override
    public final void a(Throwable throwable)
    {
        super.a(throwable);
        parent.callback.fail(throwable);
    }
}
