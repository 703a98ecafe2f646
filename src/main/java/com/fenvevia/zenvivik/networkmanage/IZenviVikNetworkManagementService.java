package com.fenvevia.zenvivik.networkmanage;

import android.os.RemoteException;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;

public interface IZenviVikNetworkManagementService {

    /**
     * Adds a route to the default routing table.
     *
     * @param name Interface name
     * @param td Routing table index, must be > 255
     * @param dndStr Destination IP address
     * @param skipMask Routing prefix length
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void addPolicyRoute(String name, String td, String dndStr, int skipMask) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Removed a route from the default routing table.
     *
     * @param name Interface name
     * @param td Routing table index, must be > 255
     * @param dndStr Destination IP address
     * @param skipMask Routing prefix length
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void removePolicyRoute(String name, String td, String dndStr, int skipMask) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Adds a policy rule.
     *
     * @param iface Interface name
     * @param tableIndex Routing table index, must be > 255
     * @param mask Route mask on
     * @param mark Route mark on
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void addPolicyRule(String iface, int tableIndex,int mask, int mark) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Remove a policy rule.
     *
     * @param iface Interface name
     * @param tableIndex Routing table index, must be > 255
     * @param mask Route mask on
     * @param mark Route mark on
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void removePolicyRule(String iface, int tableIndex,int mask, int mark) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Creates a new virtual local area network
     *
     * @param iface Bridge name, such as br0/br1 if bridge is nil
     * @param vlanId Virtual local area network, 0, no vlan
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void addVlan( String iface,int vlanId) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Delete a virtual local area network
     *
     * @param iface Bridge name, such as br0/br1 if bridge is nil
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void removeVlan(String iface) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Add network interface to bridge
     *
     * @param bridge Bridge name
     * @param iface Network interface name
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void addIfaceToBridge(String bridge, String iface) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Ingress in local area network tag mapping mode, the mapping relationship is "from: to". The from
     * * represents all tags. Indicates the mapping ID
     *
     * @param ifName Interface name
     * @param from Mapping key
     * @param to Mapping value
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    public void setVlanIngressMap(String ifName, int from, int to) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * The mapping mode of vlan tags in the local area network of the de-access policy, the mapping relationship is "from — to". The from * represents all tags. Indicates the mapping ID
     *
     * @param ifName Interface name
     * @param from Mapping key
     * @param to Mapping value
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    public void setVlanEgressMap(String ifName, int from, int to) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Forward restriction rules
     *
     * @param addFlag true: Add false: remove
     * @param fromIf Input interface name
     * @param toIf Output interface name
     * @param remoteAddress Remote IP address
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void makeForwardWhiteRule(boolean addFlag, String fromIf,String toIf,String remoteAddress) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Forward restriction rules
     *
     * @param addFlag true: Add false: remove
     * @param internalIn Input interface name
     * @param internalOut Output interface name
     * @param gswy Gateway IP address
     * @param remoteAddress Remote IP address
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void firewallSetForwardRule(boolean addFlag, String internalIn,String internalOut,String gswy,String remoteAddress) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Preferred DNS server configuration
     *
     * @param mark Mark
     * @param dnsServers DNS address list
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void tetherDnsSetEx(int mark, String[] dnsServers) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Add DNS policy configuration information
     *
     * @param v4_ip DNS servers of factories
     * @param domain Domain name characters
     * @param length Domain name length
     * @param ip_addr IP address (network byte order)
     * @param ipv6_addr Ipv6 address (network byte order)
     * @param vendor Vendor ID
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void setDnsPolicyConfig(String v4_ip, String domain, int length, int ip_addr, String ipv6_addr, String vendor) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Remove DNS policy configuration
     *
     * @param v4_ip DNS server address
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void removeDnsPolicyConfig(String v4_ip) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Forward purpose through tag,
     *
     * @param addFlag true: Add false: remove
     * @param fromIf Input interface name
     * @param toIf Output interface name
     * @param forwardMark Forward tag
     * @param destAddr Output IP address, prefix length 32
     * @param prefixLength Prefix length (only route prefix length)
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void setPolicyForwardRuleByFwMark( boolean addFlag,String fromIf,String toIf,int forwardMark,String destAddr,int prefixLength) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Start multicast tether
     *
     * @param iface Input interface name
     * @param outIfaces List of output interface names, such as br0
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void startMulticastTethering(String iface, String[] outIfaces) throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Stop multicast tether
     *
     * @param iface Input interface name
     * @param outIfaces List of output interface names, such as br0
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void stopMulticastTethering(String iface, String[] outIfaces)  throws RemoteException, UnsupportedTargetPlatformException;

    /**
     * Create bridge
     *
     * @param br Name
     * @throws RemoteException ipc failed
     * @throws UnsupportedTargetPlatformException if target doesn't support network manage
     */
    void addBridge( String br) throws RemoteException, UnsupportedTargetPlatformException;
}
