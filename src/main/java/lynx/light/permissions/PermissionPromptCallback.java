package lynx.light.permissions;

import com.fenterex.cards.web.av;
import com.fenterex.e.r;

import lynx.light.chat.activity.FragmentLauncher;
import lynx.light.chat.fragment.KikPermissionsFragment;

final class PermissionPromptCallback extends r<av.a_2>
{
    final PermissionRequestCallback parent;

    PermissionPromptCallback(PermissionRequestCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public final void a(av.a_2 domainInfo)
    {
        super.a(domainInfo);
        KikPermissionsFragment.Builder builder = new KikPermissionsFragment.Builder();
        builder.setHost(parent.host);
        if (domainInfo != null)
        {
            builder.setTitle(domainInfo.f());
            builder.setIconUrl(domainInfo.g());
            builder.setDescription(domainInfo.h());
            builder.setDeveloper(domainInfo.i());
        }
        FragmentLauncher.launch(builder, parent.owner.fragment.getActivity()).f().a(new PermissionResultCallback(this));
    }

    @Override
    public final void a(Throwable throwable)
    {
        super.a(throwable);
        parent.callback.a(throwable);
    }
}
