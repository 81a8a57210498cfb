/*
 * Proxies the remote Server interface for the implementation repository: each method either sends
 * the call over the ORB or, when the target is in the same process, calls the servant directly.
 * Four methods get or set the id and heartbeat attributes; they use the `_get_`/`_set_` operation
 * names. The other two methods, ping and shutdown, are plain operations. On the remote path, a
 * request is built with _request, its arguments are marshalled, and _invoke waits for the reply.
 * On the local path, _servant_preinvoke fetches the servant and _servant_postinvoke must always
 * follow.
 */
package org.syrimex.imrutility.imr;

/**
 * Client stub for the IMR Server callback interface.
 */
public class _ServerStub extends org.omg.CORBA.portable.ObjectImpl implements org.syrimex.imrutility.imr.Server
{
	/**
	 * Repository ids reported by _ids; ObjectImpl uses them to answer type checks on this
	 * reference.
	 */
	private String[] ids = {"IDL:imr/Server:1.0"};
	/**
	 * Passed to _servant_preinvoke so a colocated servant is returned only if it implements
	 * ServerOperations.
	 */
	public static final Class _opsClass = org.syrimex.imrutility.imr.ServerOperations.class;

	public String[] _ids()
	{
		return ids;
	}


	/**
	 * Setter for the id attribute, sent as `_set_id`. The Java long goes on the wire as an
	 * unsigned 64-bit value, so negative values arrive as large unsigned numbers.
	 */
	public void id (long imr_id)
	{
		// A RemarshalException is swallowed so the loop builds and sends the request again. Each
		// pass also rechecks _is_local, so a reference that has become local falls through to the
		// servant path.
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			
			try
			{
				org.omg.CORBA.portable.OutputStream _os = _request("_set_id",true);
				_os.write_ulonglong(imr_id);
				_is = _invoke(_os);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx)
			{
			}
			catch(org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				// The interface declares no user exceptions, so any ApplicationException is
				// wrapped, keeping only its repository id.
				throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				// Runs on return and on exception alike, so the reply stream is handed back to the
				// ORB after every attempt.
				_releaseReply(_is);
			}
		}
		
		// Colocated path: the call bypasses marshalling and goes straight to the servant object.
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_id",_opsClass);
		
		if(_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		
		ServerOperations _localServant = (ServerOperations)_so.servant;
			
		try
		{
			_localServant.id(imr_id);
		}
		finally
		{
			// Must pair with the preinvoke above even if the servant throws, which is why it sits
			// in a finally block.
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Setter for heartbeat, sent as `_set_heartbeat`; the int is written as an unsigned 32-bit
	 * value.
	 */
	public void heartbeat (int imr_seconds)
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			
			try
			{
				org.omg.CORBA.portable.OutputStream _os = _request("_set_heartbeat",true);
				_os.write_ulong(imr_seconds);
				_is = _invoke(_os);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx)
			{
			}
			catch(org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_heartbeat",_opsClass);
		
		if(_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		
		ServerOperations _localServant = (ServerOperations)_so.servant;
			
		try
		{
			_localServant.heartbeat(imr_seconds);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * A real operation rather than an attribute, so the operation name is sent without a prefix.
	 */
	public void ping (long imr_id)
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			
			try
			{
				org.omg.CORBA.portable.OutputStream _os = _request("ping",true);
				_os.write_ulonglong(imr_id);
				_is = _invoke(_os);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx)
			{
			}
			catch(org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ping",_opsClass);
		
		if(_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		
		ServerOperations _localServant = (ServerOperations)_so.servant;
			
		try
		{
			_localServant.ping(imr_id);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public long id ()
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			
			try
			{
				org.omg.CORBA.portable.OutputStream _os = _request("_get_id",true);
				_is = _invoke(_os);
				// Reads back unsigned 64 bits into a signed long, so values of 2^63 and above
				// appear negative.
				return _is.read_ulonglong();
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx)
			{
			}
			catch(org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_id",_opsClass);
		
		if(_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		
		ServerOperations _localServant = (ServerOperations)_so.servant;
			
		try
		{
			return _localServant.id();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	/**
	 * The flag is marshalled as a single CORBA boolean.
	 */
	public void shutdown (boolean imr_wait)
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			
			try
			{
				org.omg.CORBA.portable.OutputStream _os = _request("shutdown",true);
				_os.write_boolean(imr_wait);
				_is = _invoke(_os);
				return;
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx)
			{
			}
			catch(org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("shutdown",_opsClass);
		
		if(_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		
		ServerOperations _localServant = (ServerOperations)_so.servant;
			
		try
		{
			_localServant.shutdown(imr_wait);
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

	public int heartbeat ()
	{
		while(!_is_local())
		{
			org.omg.CORBA.portable.InputStream _is = null;
			
			try
			{
				org.omg.CORBA.portable.OutputStream _os = _request("_get_heartbeat",true);
				_is = _invoke(_os);
				// read_ulong returns an int, so an unsigned value above 2147483647 comes back
				// negative.
				return _is.read_ulong();
			}
			catch(org.omg.CORBA.portable.RemarshalException _rx)
			{
			}
			catch(org.omg.CORBA.portable.ApplicationException _ax)
			{
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception "+_id);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
		
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_heartbeat",_opsClass);
		
		if(_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		
		ServerOperations _localServant = (ServerOperations)_so.servant;
			
		try
		{
			return _localServant.heartbeat();
		}
		finally
		{
			_servant_postinvoke(_so);
		}
	}

}
