package com.fenterex.k.a.secret;

import com.b.a.k;
import com.b.a.o;
import com.b.a.u;

import java.util.HashMap;

/**
 * Maps SecretPayload to field number 1; reading, writing and fieldNumbers must all use the same
 * number.
 */
final class SecretPayloadSchema
	implements u
{


	public final Object a()
	{
		return new SecretPayload();
	}

	/**
	 * Always true, so no payload is rejected, even one whose secret is null.
	 */
	public final boolean a(Object data)
	{
		return true;
	}

	public final void a(k input, Object objData)
		throws java.io.IOException
	{
		SecretPayload data__ = (SecretPayload) objData;

		// Loops until input.a(this) returns 0. A repeated field 1 overwrites the earlier value, so
		// the last one wins.
		for (int n__ = input.a(this); ; n__ = input.a(this))
		{
			switch (n__)
			{
				case 1: {
	data__.secret = input.h();
	break;
}

				case 0:
				{
					return;
				}
				default:
				{

					// Unknown field numbers go back to input instead of failing, so data with
					// extra fields can still be read.
					input.a(n__, this);
					break;
				}
			}
		}

	}

	public final void a(o output, Object objData)
		throws java.io.IOException
	{
		SecretPayload data__ = (SecretPayload) objData;
		// A null secret is left out entirely, not written as an empty value.
		if (data__.secret != null)
			output.a(1, data__.secret, false);

	}

	final HashMap fieldNumbers = new HashMap();

	SecretPayloadSchema()
	{

		// Same number the read and write paths use for secret.
		fieldNumbers.put("secret", 1);
	}


}
